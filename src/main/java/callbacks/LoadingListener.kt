package callbacks

/**
 * The plan listener of SubscribeFragment: told while a purchase is running, and whether the
 * user now owns a plan.
 */
interface LoadingListener {
    /**
     * Both have empty bodies, so an implementer overrides only what it needs.
     */
    fun setLoading(isLoading: Boolean) {}

    fun onPurchaseStateChanged(purchased: Boolean) {}
}
