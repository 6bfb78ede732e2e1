package com.solvinix.mainapp.aimusic.card

/** The recommended-music card's adapter, under the name the card and its click lambdas use. */
typealias AIMusicCardAdapter = AIMusicHomeRecommendCardAdapter

/** The songs of one hot-card row, under the name the hot adapter and its click lambdas use. */
typealias AIMusicHotCardAdapter = AIMusicHomeHotCardItemAdapter
