/*
 * Declares the LogData store operations: insert, read all, an Integer aggregate, a Long row count,
 * and deletes by one id, by an id list or of all rows.
 */
package com.fendelia.partner.core.data.store.dao;

import com.fendelia.partner.core.data.store.entity.LogData;

import java.util.List;

public interface LogDataDAO {
    void insertLogData(LogData logData);

    List<LogData> getAllLogs();

    Integer getMaxCount();

    void deletePreviousData(Integer id);

    void deletePreviousData(List<Integer> ids);

    void deletePreviousData();

    Long getLogsCount();
}
