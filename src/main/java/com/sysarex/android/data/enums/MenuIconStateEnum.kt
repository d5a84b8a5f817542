/*
 * Lists the two states a menu icon can show: menu or back.
 */
package com.sysarex.android.data.enums

enum class MenuIconStateEnum {
    MENU, BACK
}
