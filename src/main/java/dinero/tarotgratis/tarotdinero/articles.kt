/*
 * Shows the article list held in MainActivity.articleItems in a vertical RecyclerView. The binding
 * exists from onCreateView until onDestroyView nulls it, so onViewCreated can use !! on it. That
 * method sets the title, hides the empty view, preloads the first article's image with
 * ImageLoadListener code 2, and then attaches an ArticleAdapter.
 */
package dinero.tarotgratis.tarotdinero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.ImageLoadListener
import com.bumptech.glide.Glide
import databinding.FragmentListBinding
import com.bumptech.glide.request.RequestOptions
import adapters.ArticleAdapter

class articles : Fragment() {

    var binding: FragmentListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding the destroyed view hierarchy while
        // it sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.titleView.text = getString(R.string.joyaspi)
        binding!!.emptyView.visibility = View.GONE

        // Index 0 is read below, so an empty articleItems list throws before the adapter is set.
        val list = MainActivity.articleItems

        // preload image
        Glide.with(requireView())
            .load(list[0].imageUrl)
            .apply(RequestOptions().override(150, 300))
            .listener(ImageLoadListener(this, 2))
            .preload()

        // set recycler view
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        // With no context the adapter stays null, and the RecyclerView is left without one.
        val adapter = context?.let {
            ArticleAdapter(
                it,
                (activity as MainActivity),
                list
            )
        }
        binding!!.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

}
