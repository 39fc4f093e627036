/*
 * Declares a single callback, onBind, that receives an Int position.
 */
package help.get.gethelp.utils.recyclerview

interface BindListener {
    fun onBind(position: Int)
}
