/*
 * Lets home code use the shared recycler spacing decoration under this package's name.
 */
package com.solvinix.mainapp.home.util

typealias SpaceItemDecoration = ui.recycler.item.decoration.SpaceItemDecoration
