/*
 * Builds the section titles shown by a RecyclerView from four schedule lists: class courses,
 * remedial courses, own plans and teaching pay. The constructor checks which of the four lists are
 * non-null and non-empty, then picks the one string array resource for that exact combination.
 * After that the lists are only stored, and the rows come from the chosen titles alone. Each row
 * shows one title string. Taps and long presses are passed, with the row position, to an optional
 * listener that has to be set before rows are bound.
 */
package com.fenbevan.app.ui.view.calendarview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.NewScheduleBean;

import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ViewHolder> {

    /**
     * Chosen once in the constructor. It stays null when every list is null or empty, and
     * getItemCount turns that into zero rows.
     */
    private String[] titles;
    /**
     * Optional, and read only while a row is being bound, so rows bound before it is set get no
     * click handlers.
     */
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<NewScheduleBean.BodyBean.OwnPlanBean> ownPlan;
    private List<NewScheduleBean.BodyBean.MakeCoursesDeBean> makeCoursesDe;
    private List<NewScheduleBean.BodyBean.CoursesBean> courses;
    private List<NewScheduleBean.BodyBean.TeachDollarBean> teachDollar;
    private LayoutInflater layoutInflater;

    /**
     * Call this before the RecyclerView first binds rows, because onBindViewHolder attaches
     * handlers only when a listener is present.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public ExampleAdapter(Context context
            , List<NewScheduleBean.BodyBean.OwnPlanBean> ownPlan
            , List<NewScheduleBean.BodyBean.MakeCoursesDeBean> makeCoursesDe
            , List<NewScheduleBean.BodyBean.CoursesBean> courses
            , List<NewScheduleBean.BodyBean.TeachDollarBean> teachDollar) {
        this.context = context;
        this.ownPlan = ownPlan;
        this.makeCoursesDe = makeCoursesDe;
        this.courses = courses;
        this.teachDollar = teachDollar;
        this.layoutInflater = LayoutInflater.from(this.context);

        // The branches test all four lists, then each three-list combination, then each two-list
        // pair, then single lists, so the first match is the exact set of non-empty lists. A
        // three-list test can only pass here when the fourth list is empty, because the four-list
        // case was tested first. Example: with courses and teachDollar non-empty and the rest
        // empty, every branch above the courses-plus-teachDollar test fails, and
        // two_class_my_money_titles is chosen. Putting a smaller combination before a larger one
        // would let it capture the larger case.
        if (ownPlan != null
                && makeCoursesDe != null
                && courses != null
                && teachDollar != null
                && ownPlan.size() > 0
                && makeCoursesDe.size() > 0
                && courses.size() > 0
                && teachDollar.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.titles);
        } else if (courses != null
                && courses.size() > 0
                && makeCoursesDe != null
                && makeCoursesDe.size() > 0
                && ownPlan != null
                && ownPlan.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.three_class_remedial_my_titles);
        } else if (courses != null
                && courses.size() > 0
                && makeCoursesDe != null
                && makeCoursesDe.size() > 0
                && teachDollar != null
                && teachDollar.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.three_class_remedial_money_titles);
        } else if (courses != null
                && courses.size() > 0
                && ownPlan != null
                && ownPlan.size() > 0
                && teachDollar != null
                && teachDollar.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.three_class_my_money_titles);
        } else if (makeCoursesDe != null
                && makeCoursesDe.size() > 0
                && ownPlan != null
                && ownPlan.size() > 0
                && teachDollar != null
                && teachDollar.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.three_remedial_my_money_titles);
        } else if (courses != null
                && courses.size() > 0
                && makeCoursesDe != null
                && makeCoursesDe.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.two_class_remedial_schedule_titles);
        } else if (courses != null
                && courses.size() > 0
                && ownPlan != null
                && ownPlan.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.two_class_my_schedule_titles);
        } else if (makeCoursesDe != null
                && makeCoursesDe.size() > 0
                && ownPlan != null
                && ownPlan.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.two_remedial__my_schedule_titles);
        } else if (courses != null
                && courses.size() > 0
                && teachDollar != null
                && teachDollar.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.two_class_my_money_titles);
        } else if (makeCoursesDe != null
                && makeCoursesDe.size() > 0
                && teachDollar != null
                && teachDollar.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.two_remedial__my_money_titles);
        } else if (ownPlan != null
                && ownPlan.size() > 0
                && teachDollar != null
                && teachDollar.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.two_my_schedule_money_titles);
        } else if (courses != null
                && courses.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.one_class_schedule_titles);
        } else if (makeCoursesDe != null
                && makeCoursesDe.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.one_remedial_schedule_titles);
        } else if (ownPlan != null
                && ownPlan.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.one_my_schedule_titles);
        } else if (teachDollar != null && teachDollar.size() > 0) {
            this.titles = context.getResources().getStringArray(R.array.one_my_money_titles);
        }
    }

    /**
     * There is no bounds or null check. The position must lie between 0 and getItemCount() - 1,
     * and if no title array was chosen this throws a NullPointerException.
     */
    public String getTitle(int position) {
        return this.titles[position];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.textView.setText(titles[i]);

        // The anonymous handlers need a final copy of i, so they report the position the row had
        // when it was bound.
        if (mOnItemClickListener != null) {
            final int position = i;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(v, position);
                    // Returning false leaves the long press unconsumed, so the view's normal touch
                    // handling goes on after onItemLongClick.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Covers the case where no branch in the constructor matched and titles stayed null.
        return titles == null ? 0 : titles.length;
    }

    /**
     * Holds the title TextView from R.layout.item, looked up once, so binding only has to set its
     * text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ViewHolder(View v) {
            super(v);
            textView = (TextView) v.findViewById(R.id.item_calendar_title);
        }

    }

    /**
     * Callbacks for row taps. Both methods get the tapped view and the adapter position captured
     * at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
