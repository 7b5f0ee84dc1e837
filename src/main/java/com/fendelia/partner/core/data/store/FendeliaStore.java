package com.fendelia.partner.core.data.store;

import androidx.room.RoomDatabase;

import com.fendelia.partner.core.data.store.dao.LogDataDAO;
import com.fendelia.partner.core.data.store.dao.RequestDataDAO;
import com.fendelia.partner.core.data.store.dao.TripActivityDAO;
import com.fendelia.partner.core.data.store.dao.TripInfoDAO;

/**
 * Declares the DAO accessors. FendeliaStore_Impl creates each DAO lazily, at most once per store
 * instance.
 */
public abstract class FendeliaStore extends RoomDatabase {

    public abstract TripActivityDAO tripActivityDao();
    public abstract TripInfoDAO tripInfoDAO();
    public abstract RequestDataDAO requestDataDAO();
    public abstract LogDataDAO logDataDAO();
}
