/*
 * Picks a random index into the fragment's tip list, stores it and shows that tip's content as the
 * simple hint.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.app.base.utils.StringUtil

class RandomTipRunnable(
    private val fragment: AIMusicCreateBaseFragment
) : Runnable {

    override fun run() {
        val num: Int = StringUtil.getNum(0, fragment.getTipList().size)
        // A draw equal to the current index is drawn once more; the second result is kept even if
        // it repeats.
        fragment.setSelectedIndex(
            if (fragment.getSelectedIndex() == num) {
                StringUtil.getNum(0, fragment.getTipList().size)
            } else {
                num
            }
        )

        fragment.setSimpleHint(
            fragment.getTipList()[fragment.getSelectedIndex()].content
        )
    }
}
