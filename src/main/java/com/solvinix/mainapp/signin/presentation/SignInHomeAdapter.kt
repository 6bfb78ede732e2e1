/*
 * Binds sign-in day records into list rows and forwards row taps to an optional callback. Each row
 * is styled by two tests: whether its status is 1, and whether it is today's entry. Every row is
 * created from one layout, and all per-item styling happens in onBindViewHolder. Both status
 * branches set or clear each styled property, so a reused row never keeps its previous styling.
 */
package com.solvinix.mainapp.signin.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.signin.data.SignInHomeItemData

class SignInHomeAdapter(
    context: Context,
    private val listener: SignInHomeItemCallback?
) : BaseListAdapter<SignInHomeItemData>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val view =
            LayoutInflater.from(this.context).inflate(R.layout.adapter_sign_in_home, parent, false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        itemView.tag = position

        val item = getItem(position)
        // getItem may return null, and such a row is left unbound, keeping whatever the reused
        // view last showed.
        if (null != item) {
            val lingli = itemView.findViewById<TextView>(R.id.tvSignInItemLingli)
            // Shows the points with a plus sign, for example "+10" when integral_num is 10.
            lingli.text = StringBuilder("+")
                .append(item.integral_num).toString()
            // A status of 1 selects the true background and sets the state icon on the date text.
            // Any other status uses the false background and removes every compound drawable from
            // the date text.
            if (item.status == 1) {
                itemView.findViewById<LinearLayout>(R.id.containerSignInItemLingli).setBackgroundResource(
                    R.drawable.bg_sign_in_item_true
                )

                val day = itemView.findViewById<TextView>(R.id.tvSignInItemDate)
                ViewUtils.setDrawable(day, R.drawable.icon_sign_in_item_state_true)
            } else {
                itemView.findViewById<LinearLayout>(R.id.containerSignInItemLingli).setBackgroundResource(
                    R.drawable.bg_sign_in_item_false
                )

                val day = itemView.findViewById<TextView>(R.id.tvSignInItemDate)
                day.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // The today tag appears only for today's entry, and only while its status is not 1.
            ViewUtils.visibleOrGone(
                itemView.findViewById<ImageView>(R.id.tvSignInGetTodayTag),
                item.is_today && item.status != 1
            )

            // Today's row reads 今天; every other row reads 第N天, for example 第3天 when sign_day is 3.
            itemView.findViewById<TextView>(R.id.tvSignInItemDate).text =
                if (item.is_today) {
                    "今天"
                } else {
                    StringBuilder().append('第')
                        .append(item.sign_day)
                        .append('天')
                        .toString()
                }

            // The divider is hidden after every fourth item and after the item at size() - 1. For
            // example, with size() = 7 it is hidden at positions 3 and 6.
            ViewUtils.visibleOrInvisible(
                itemView.findViewById<View>(R.id.lineSignInItemEnd),
                ((position + 1) % 4) != 0 && position != size() - 1
            )
            // The divider colour follows the same status test as the background: app_main for
            // status 1, line_l8 otherwise.
            itemView.findViewById<View>(R.id.lineSignInItemEnd).setBackgroundColor(
                AndroidUiUtils.getColorCompat(context, if (item.status == 1) R.color.app_main else R.color.line_l8)
            )

            // The listener is nullable, so taps do nothing when no callback was given; otherwise
            // the tap reports the item bound to this row.
            ViewUtils.onClick(itemView) {
                listener?.onItemClick(item)
            }
        }
    }
}
