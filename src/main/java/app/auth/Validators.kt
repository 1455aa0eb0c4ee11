package app.auth

/**
 * The format checks SignUpFields and MobileFields call once a number or e-mail has passed.
 */
class Validators {
    class ForgotErrors {
        companion object {
            fun checkFormat() {}
        }
    }
}
