/*
 * Extension and plain functions that place several fragments in one container and switch between
 * them by hiding rather than replacing. addFragmentsToManager adds all of them in a single
 * transaction, tagging each with its class name. showFragmentHidingOthers later shows one and
 * hides the rest. Both cap hidden fragments at STARTED and the visible one at RESUMED, so only the
 * visible one reaches onResume. The activity extensions pass their supportFragmentManager.
 */
package app.ads

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle

/**
 * Fragment相关的扩展
 */
fun FragmentActivity.addFragments(
    @IdRes containerViewId: Int, showPosition: Int, vararg fragments: Fragment
) {
    addFragmentsToManager(containerViewId, showPosition, supportFragmentManager, *fragments)
}


/**
 * 添加Fragment到Manager
 * @param containerViewId Fragment添加到的容器布局的Id
 * @param showPosition 显示第几个Fragment，也就是默认显示第几个
 * @param fragmentManager 添加到FragmentManager
 * @param fragments 所要添加的Fragment，如[fragments]为空，则抛出异常
 */
fun addFragmentsToManager(
    @IdRes containerViewId: Int,
    showPosition: Int,
    fragmentManager: FragmentManager,
    vararg fragments: Fragment
) {
    if (fragments.isEmpty()) {
        throw IllegalStateException("fragments must not empty")
    }
    fragmentManager.commit {
        // With showPosition 1 and three fragments, indexes 0 and 2 are hidden and held at STARTED.
        // An out-of-range position hides all of them.
        fragments.forEachIndexed { index, fragment ->
            add(containerViewId, fragment, fragment.javaClass.name)
            if (showPosition == index) {
                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                hide(fragment)
                setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
    }
}

/**
 * 切换到[showFragment]，并以silence模式隐藏当前正在显示且不是[showFragment]的Fragment
 * @param showFragment 显示此Fragment，其它的Fragment隐藏
 */
fun FragmentActivity.showFragment(
    showFragment: Fragment
) {
    showFragmentHidingOthers(supportFragmentManager, showFragment)
}


/**
 * 此方法是切换到[showFragment]，并以silence模式隐藏当前正在显示且不是[showFragment]的Fragment
 * @param showFragment 显示此Fragment，其它的Fragment隐藏
 */
fun showFragmentHidingOthers(
    manager: FragmentManager,
    showFragment: Fragment
) {
    manager.commit {
        show(showFragment).setMaxLifecycle(showFragment, Lifecycle.State.RESUMED)
        // Iterates every fragment the manager currently holds, not only those added by
        // addFragmentsToManager.
        manager.fragments.forEach {
            if (it != showFragment) {
                hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        }
    }
}
