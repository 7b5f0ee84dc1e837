package com.fendelia.partner.core.data.store;

import c.s.j_2;

import com.fendelia.partner.core.data.store.dao.LogDataDAO;
import com.fendelia.partner.core.data.store.dao.RequestDataDAO;
import com.fendelia.partner.core.data.store.dao.TripActivityDAO;
import com.fendelia.partner.core.data.store.dao.TripInfoDAO;

/**
 * Declares the DAO accessors. FendeliaStore_Impl creates each DAO lazily, at most once per store
 * instance.
 */
public abstract class FendeliaStore extends j_2 {

    public abstract TripActivityDAO tripActivityDao();
    public abstract TripInfoDAO tripInfoDAO();
    public abstract RequestDataDAO requestDataDAO();
    public abstract LogDataDAO logDataDAO();
}
