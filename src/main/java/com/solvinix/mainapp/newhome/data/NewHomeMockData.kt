/*
 * Supplies fixed, in-code content for the new home screen's sections. Each getter builds and
 * returns a fresh read-only list, or one banner object, of item models. There is no I/O or shared
 * state, so calls may come in any order and be repeated. Icon grids carry actionType codes in
 * separate ranges: chat 1 to 8, draw 10 to 13, video 20 to 23, music 30 to 33. Image and URL
 * fields are empty strings throughout.
 */
package com.solvinix.mainapp.newhome.data

import com.solvinix.mainapp.main.R

object NewHomeMockData {

    /**
     * Positional arguments follow NewHomeMusicItem's order: cover URL, title, artist, tag, likes,
     * views. Counts are preformatted text such as "207K", and some entries leave tag or views as
     * an empty string.
     */
    fun getMusicFeatured() = listOf(
        NewHomeMusicItem("", "秋天从这里去…", "电子 轻声 后现代音乐", "V4", "207K", "1.1K"),
        NewHomeMusicItem("", "消失在霓虹灯…", "电子 轻声 后现代音乐", "欢乐收藏", "102K", ""),
        NewHomeMusicItem("", "夜空中的星星", "流行 抒情 民谣", "", "89K", "520"),
        NewHomeMusicItem("", "春风吹过的地方", "古典 轻音乐", "", "56K", "330")
    )

    fun getPImgHorizontalItems() = listOf(
        NewHomeHorizontalItem(title = "智能抠图", actionType = 1),
        NewHomeHorizontalItem(title = "智能抠图", actionType = 2),
        NewHomeHorizontalItem(title = "变清晰", actionType = 3)
    )

    fun getPImgGallery() = listOf(
        NewHomeGalleryItem("", title = "人像美化"),
        NewHomeGalleryItem("", title = "风格转换"),
        NewHomeGalleryItem("", title = "背景替换"),
        NewHomeGalleryItem("", title = "图片修复")
    )

    /**
     * Reuses the actionType values 1 to 3 from getPImgHorizontalItems, so a click handler needs to
     * know the row as well as the code to tell them apart.
     */
    fun getVideoCreativeEffects() = listOf(
        NewHomeHorizontalItem(title = "空中飞人", actionType = 1),
        NewHomeHorizontalItem(title = "一飞冲天", actionType = 2),
        NewHomeHorizontalItem(title = "地球位置", actionType = 3)
    )

    /**
     * Has the same shape as getPImgGallery, but isVideo is set on every entry, which is the only
     * field separating the two galleries' items.
     */
    fun getVideoGallery() = listOf(
        NewHomeGalleryItem("", title = "城市漫步", isVideo = true),
        NewHomeGalleryItem("", title = "人像特效", isVideo = true),
        NewHomeGalleryItem("", title = "自然风光", isVideo = true),
        NewHomeGalleryItem("", title = "动漫风格", isVideo = true)
    )

    /**
     * Every icon item in this object points at the same drawable, so the entries differ only by
     * actionType and title.
     */
    fun getMusicIconGrid() = listOf(
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 30, title = "一语成曲"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 31, title = "定制歌曲"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 32, title = "纯音乐"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 33, title = "哼唱成曲")
    )

    /**
     * Holds six entries, while the other galleries hold four.
     */
    fun getDrawWaterfallImages() = listOf(
        NewHomeGalleryItem("", title = "城市建筑"),
        NewHomeGalleryItem("", title = "人像写真"),
        NewHomeGalleryItem("", title = "风景画"),
        NewHomeGalleryItem("", title = "艺术创作"),
        NewHomeGalleryItem("", title = "古风人像"),
        NewHomeGalleryItem("", title = "科技感")
    )

    /**
     * Returns a single object rather than a list, built only from title and button text; any other
     * NewHomeBannerData fields keep their defaults.
     */
    fun getBannerData() = NewHomeBannerData(
        title = "智能睁眼",
        btnText = "立即体验"
    )

    fun getChatIconGrid() = listOf(
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 1, title = "联网搜索"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 2, title = "深度思考"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 3, title = "代码编程"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 4, title = "图片创作"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 5, title = "图片解读"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 6, title = "文件解读"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 7, title = "语音对话"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 8, title = "应用")
    )

    /**
     * desc is empty on every card and tag is set only on the second and fourth. actionType is
     * never passed, so all four cards keep the default 0.
     */
    fun getChatRecommendCards() = listOf(
        NewHomeRecommendItem("", title = "人工智能市场需求和发展趋势", desc = "", tag = ""),
        NewHomeRecommendItem("", title = "励志流行歌曲歌词创作", desc = "", tag = "欢乐收藏"),
        NewHomeRecommendItem("", title = "分析在职业发展…", desc = "", tag = ""),
        NewHomeRecommendItem("", title = "利用人工智能扩展你的职业发展", desc = "", tag = "点击看看")
    )

    fun getVideoIconGrid() = listOf(
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 20, title = "文生视频"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 21, title = "图生视频"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 22, title = "首尾帧"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 23, title = "多图参考")
    )

    fun getDrawIconGrid() = listOf(
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 10, title = "文生图"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 11, title = "原生图"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 12, title = "合成图"),
        NewHomeIconItem(R.drawable.icon_home_drawer, actionType = 13, title = "原生文")
    )
}
