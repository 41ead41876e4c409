/*
 * Event object carrying one BJCangQuery, which can be read or replaced after construction.
 */
package cn.valleria.gupiaobucang.model.event;

import cn.valleria.gupiaobucang.model.entity.BJCangQuery;

public class RequestQueryEvent {
    private BJCangQuery query;

    public RequestQueryEvent(BJCangQuery query ) {
        this.query = query;
    }

    public BJCangQuery getQuery() {
        return query;
    }

    public void setQuery(BJCangQuery query) {
        this.query = query;
    }
}
