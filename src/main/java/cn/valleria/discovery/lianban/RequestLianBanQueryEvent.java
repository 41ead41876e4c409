/*
 * Carries a LianBanQuery chosen from the history list, as the EventBus event that
 * LianBanHistoryFragment posts.
 */
package cn.valleria.discovery.lianban;

public class RequestLianBanQueryEvent {
    private LianBanQuery query;

    public RequestLianBanQueryEvent(LianBanQuery query) {
        this.query = query;
    }

    public LianBanQuery getQuery() {
        return query;
    }

    public void setQuery(LianBanQuery query) {
        this.query = query;
    }
}
