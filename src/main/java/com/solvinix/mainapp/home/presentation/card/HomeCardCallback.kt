package com.solvinix.mainapp.home.presentation.card

/**
 * Hooks a home card implements: show/hide, start/stop/pause, a loading flag and retry.
 */
interface HomeCardCallback {
    /**
     * 显示卡片
     */
    fun onShow()

    /**
     * 隐藏卡片
     */
    fun onHide()

    /**
     * 开始加载
     */
    fun onStart()

    fun onStop()

    fun onPause()

    /**
     * 加载中
     */
    fun setLoading(loading: Boolean)

    /**
     * 重试
     */
    fun onRetry()
}
