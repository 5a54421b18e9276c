/*
 * Splash model adds nothing of its own and reuses all of LoginModel.
 */
package com.fenbevan.app.ui.splash.model;

import com.fenbevan.app.ui.account.model.LoginModel;
import com.fenbevan.app.ui.splash.contract.SplashContract;

public class SplashModel extends LoginModel implements SplashContract.Model {
}
