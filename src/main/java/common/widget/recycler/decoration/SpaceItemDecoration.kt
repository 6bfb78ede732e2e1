/*
 * Lets this package use the ui.recycler SpaceItemDecoration by its plain name.
 */
package common.widget.recycler.decoration

typealias SpaceItemDecoration = ui.recycler.item.decoration.SpaceItemDecoration
