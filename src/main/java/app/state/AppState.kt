package app.state

/** The process-wide copy of the purchase state, as BillingViewModel last computed it. */
object AppState {
    var purchased = false
}
