/*
 * Row item type for the common list; it declares no fields.
 */
package com.fenbevan.app.ui.common;

public class CommonBean {
}
