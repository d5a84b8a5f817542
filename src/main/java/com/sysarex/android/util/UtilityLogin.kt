package com.sysarex.android.util

// 3. açılıştan sonra her 7 açılışta bir seçim sayfası sorulsun.
object UtilityLogin {
    /**
     * Counts below 3 give a negative remainder, so they return false. 10 and 17 return true.
     */
    fun shouldAskForChoicePage(loginCount: Int): Boolean {
        //3. açılışta sorulmasın
        if (loginCount == 3)
            return false
        //3'ten sonra her 7 açılışta bir (10, 17, ...) tekrar sorulsun
        else if ((loginCount - 3) % 7 == 0)
            return true

        return false
    }
}
