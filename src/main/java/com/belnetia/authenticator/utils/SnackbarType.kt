/*
 * Names the four kinds of snackbar: success, error, info, warning.
 */
package com.belnetia.authenticator.utils

enum class SnackbarType {
    SUCCESS,
    ERROR,
    INFO,
    WARNING
}
