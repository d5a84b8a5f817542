/*
 * States of a service call; LOADING and ERROR drive the error page.
 */
package com.common.library.data.enums

enum class ApiStateEnum {
    LOADING, ERROR, SUCCESS
}
