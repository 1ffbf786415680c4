/*
 * Lists saved recordings newest first, in pages, shows an empty-state view when there are none,
 * and opens a recording's details when its row is tapped. On each resume, updateData compares the
 * database row count with last_count. Only when they differ does it clear the rows and load the
 * first page. Reaching the bottom of the list appends the next page while fewer rows are held than
 * last_count.
 */
package com.MelnoNex.MyVoiceRecorder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoNex.MyVoiceRecorder.AppConfig;
import com.MelnoNex.MyVoiceRecorder.R;
import com.MelnoNex.MyVoiceRecorder.activity.ActivityHistoryDetails;
import com.MelnoNex.MyVoiceRecorder.data.ThisApp;
import com.MelnoNex.MyVoiceRecorder.room.table.EntityHistory;
import com.MelnoNex.MyVoiceRecorder.utils.Tools;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentHistory extends Fragment {

    // The row count the list was last loaded with; any other value makes updateData reload.
    public static int last_count = -1;

    /**
     * Rows loaded so far, in query order; its size is the offset of the next page.
     */
    private final List<EntityHistory> items = new ArrayList<>();
    private View emptyState;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous ViewHolder is enough, because each bind looks its views up by id.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EntityHistory item = items.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.title)).setText(item.title);
            ((TextView) view.findViewById(R.id.date)).setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(item.date)));
            ((TextView) view.findViewById(R.id.duration)).setText(Tools.formatDuration(item.duration));
            view.setOnClickListener(v -> ActivityHistoryDetails.navigate(getActivity(), item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public static FragmentHistory instance() {
        return new FragmentHistory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        emptyState = view.findViewById(R.id.lyt_failed);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The next page comes when the list is scrolled to its end.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom. The count check stops loading
                // once all counted rows are held. For example, with pages of 10 and 25 rows, loads
                // happen at offsets 0, 10 and 20, and then stop.
                if (!recyclerView.canScrollVertically(1) && items.size() < last_count) loadNextPage();
            }
        });
        // A new view holds no rows yet.
        last_count = -1;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateData();
    }

    public void updateData() {
        // Without a view there is no list to fill. last_count is left unchanged, so the next call
        // still reloads.
        if (getView() == null) return;
        int count = ThisApp.dao().getHistoryCount();
        // An unchanged count skips the reload, keeping the loaded pages and the scroll position.
        if (count == last_count) return;
        last_count = count;
        items.clear();
        loadNextPage();
        emptyState.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    private void loadNextPage() {
        // The offset equals the number of rows already held, so each call fetches the page that
        // follows.
        items.addAll(ThisApp.dao().getHistoryByPage(AppConfig.general.listing_pagination_count, items.size()));
        adapter.notifyDataSetChanged();
    }
}
