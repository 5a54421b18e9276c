/*
 * Presenter for the person list contract, implementing getpage with an empty body.
 */
package com.fenbevan.app.ui.find.presenter;

import com.fenbevan.app.ui.find.contract.TeacherIntrContract;

public class TeacherIntrPresenter extends TeacherIntrContract.Presenter{
    @Override
    public void getpage(int page) {

    }
}
