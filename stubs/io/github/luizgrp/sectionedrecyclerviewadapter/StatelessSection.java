// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection 1.x (not served):
// a Section that always shows its items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
