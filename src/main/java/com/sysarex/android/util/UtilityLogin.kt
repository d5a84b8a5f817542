package com.sysarex.android.util

import com.sysarex.android.data.constant.Constants

// 3. açılıştan sonra her 7 açılışta bir seçim sayfası sorulsun.
object UtilityLogin {
    /**
     * Counts below 3 give a negative remainder, so they return false. 10 and 17 return true.
     */
    fun shouldAskForChoicePage(loginCount: Int): Boolean {
        //3. açılışta sorulmasın
        if (loginCount == Constants.loginCountFirstAttempt)
            return false
        //3'ten sonra her 7 açılışta bir (10, 17, ...) tekrar sorulsun
        else if ((loginCount - Constants.loginCountFirstAttempt) % Constants.requireCountForReOpenChoiceClass == 0)
            return true

        return false
    }
}
