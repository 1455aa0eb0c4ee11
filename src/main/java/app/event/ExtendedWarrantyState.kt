package app.event

import app.productview.ProductViewState

/**
 * The extended-warranty detail screen's state is the product state: its repository is the product repository's.
 */
typealias ExtendedWarrantyState = ProductViewState
