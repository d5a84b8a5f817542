/*
 * Requests a view model can post; the retry button posts REFRESH.
 */
package com.common.library.data.enums

enum class RequestTypeEnum {
    REFRESH
}
