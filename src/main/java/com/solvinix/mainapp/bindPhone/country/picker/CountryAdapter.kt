package com.solvinix.mainapp.bindPhone.country.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.bindPhone.R
import com.solvinix.mainapp.bindPhone.data.Country

/**
 * The rows of the bind page's country picker: name and "+code"; a tap hands the country to the
 * listener. The last row has no divider.
 */
class CountryAdapter(
    private val countries: List<Country>,
    private val listener: CountryPickerListener
) : RecyclerView.Adapter<CountryAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.itemPhoneRegionTitleTv)
        val number: TextView = view.findViewById(R.id.itemPhoneRegionNumberTv)
        val line: View = view.findViewById(R.id.itemPhoneRegionLineView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_phone_region, parent, false))

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val country = countries[position]
        holder.title.text = country.name
        holder.number.text = "+${country.code}"
        holder.line.visibility = if (position == countries.size - 1) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            listener.onCountrySelected(country, holder.bindingAdapterPosition)
        }
    }

    companion object {
        /** The regions an SMS code can be sent to; mainland China (86) is the default. */
        val COUNTRIES = listOf(
            Country("中国大陆", 86),
            Country("中国香港", 852),
            Country("中国澳门", 853),
            Country("中国台湾", 886),
            Country("美国", 1),
            Country("加拿大", 1),
            Country("英国", 44),
            Country("日本", 81),
            Country("韩国", 82),
            Country("新加坡", 65),
            Country("马来西亚", 60),
            Country("澳大利亚", 61)
        )
    }
}
