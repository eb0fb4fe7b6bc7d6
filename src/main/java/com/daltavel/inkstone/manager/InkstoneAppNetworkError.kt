package com.daltavel.inkstone.manager

/**
 * The content server answered with an errors body, e.g. {"errors": [{"code": "not_found", ...}]}.
 */
class InkstoneAppNetworkError(val errors: List<ErrorResponse>) :
        Exception(errors.joinToString { "${it.code}: ${it.message}" }) {

    companion object {
        const val errorsKey = "errors"
    }
}
