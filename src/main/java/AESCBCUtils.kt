/**
 * Empty class: it declares no fields, methods or state.
 */
class AESCBCUtils
