/*
 * Wraps one greenDAO table's DAO with insert, update, delete and query helpers. The entity class
 * is used only to name the table in log messages. The four write methods catch any exception, log
 * it and return false. deleteByWhere and the query methods let exceptions reach the caller.
 */
package com.android.edbluetoothproject.com.android.greendao.utils;

import android.database.Cursor;

import com.android.edbluetoothproject.com.android.utils.CommonUtility.DebugLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * 一张表的通用增删改查
 */
public class CommonDaoUtils<T> {

    private Class<T> entityClass;
    private AbstractDao<T, ?> entityDao;

    public CommonDaoUtils(Class<T> pEntityClass, AbstractDao<T, ?> pEntityDao) {
        entityClass = pEntityClass;
        entityDao = pEntityDao;
    }

    public boolean insert(T entity) {
        try {
            // Success means the returned row id is anything other than -1.
            return entityDao.insert(entity) != -1;
        } catch (Exception e) {
            DebugLog.e("M==>" + entityClass.getSimpleName() + " 插入失败：" + e);
            return false;
        }
    }

    public boolean update(T entity) {
        try {
            entityDao.update(entity);
            return true;
        } catch (Exception e) {
            DebugLog.e("M==>" + entityClass.getSimpleName() + " 更新失败：" + e);
            return false;
        }
    }

    public boolean delete(T entity) {
        try {
            entityDao.delete(entity);
            return true;
        } catch (Exception e) {
            DebugLog.e("M==>" + entityClass.getSimpleName() + " 删除失败：" + e);
            return false;
        }
    }

    public boolean deleteAll() {
        try {
            entityDao.deleteAll();
            return true;
        } catch (Exception e) {
            DebugLog.e("M==>" + entityClass.getSimpleName() + " 清空失败：" + e);
            return false;
        }
    }

    /** 按条件删除 */
    public void deleteByWhere(WhereCondition cond) {
        // Runs as one SQL delete and does not remove the deleted entities from the session's
        // entity cache.
        entityDao.queryBuilder().where(cond).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<T> queryAll() {
        return entityDao.loadAll();
    }

    /** 按主键查询（主键为 Long 的表） */
    @SuppressWarnings("unchecked")
    public T queryById(long key) {
        // The cast is unchecked: it assumes the DAO's key type is Long.
        return ((AbstractDao<T, Long>) entityDao).load(key);
    }

    public List<T> queryByQueryBuilder(WhereCondition cond, WhereCondition... condMore) {
        return entityDao.queryBuilder().where(cond, condMore).list();
    }

    /** 执行查询 SQL，参数用 ? 占位 */
    public Cursor exeSql(String sql, String[] selectionArgs) {
        // The caller owns the returned Cursor and must close it.
        return entityDao.getDatabase().rawQuery(sql, selectionArgs);
    }
}
