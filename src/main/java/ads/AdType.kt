package ads

/**
 * The kind of ad a loaded AdModel holds, matching the ad source's type ("open", "int", "nav",
 * "reward").
 */
enum class AdType {
    open, interstitial, nav, reward
}
