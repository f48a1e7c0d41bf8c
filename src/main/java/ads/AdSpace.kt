/*
 * Ad placements; each constant's name must exactly match the adSpace string in its config.
 */
package ads

enum class AdSpace {
    open, into, nav2_card, reward, nav1_wap, nav3_banner
}
