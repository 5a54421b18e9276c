/*
 * Enumerates three states, GRANTED, DENIED and NOT_FOUND, with no behaviour of its own.
 */
package com.fenbevan.app.core.easemob.runtimepermissions;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
