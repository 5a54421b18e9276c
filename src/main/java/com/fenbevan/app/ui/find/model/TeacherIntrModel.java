/*
 * Model for the person list contract, which declares no methods to implement.
 */
package com.fenbevan.app.ui.find.model;

import com.fenbevan.app.ui.find.contract.TeacherIntrContract;

public class TeacherIntrModel implements TeacherIntrContract.Model {
}
