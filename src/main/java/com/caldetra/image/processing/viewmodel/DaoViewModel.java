/*
 * Wraps a greenDAO session over the tally-book-db SQLite database for individual records and
 * monthly totals. The constructor opens a writable database and a session, which every method then
 * uses directly on the caller's thread; onCleared closes the helper. Monthly totals are keyed by
 * an exact time value: addToMonthTotal inserts the first row for a time and adds money to that row
 * on later calls.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.caldetra.image.processing.dao.TallyBookDaoMaster;
import com.caldetra.image.processing.dao.TallyBookDaoSession;
import com.caldetra.image.processing.dao.TallyBookModelDao;
import com.caldetra.image.processing.dao.TallyBookMonthModelDao;
import com.caldetra.image.processing.models.TallyBookModel;
import com.caldetra.image.processing.models.TallyBookMonthModel;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.time.TimeUtil;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 操作数据库的 视图模型
 */
public class DaoViewModel extends AndroidViewModel {
    private TallyBookDaoSession daoSession;
    private TallyBookDaoMaster.DevOpenHelper helper;

    public DaoViewModel(@NonNull Application application) {
        super(application);
        helper = new TallyBookDaoMaster.DevOpenHelper(application, "tally-book-db", null);
        SQLiteDatabase database = helper.getWritableDatabase();
        // The session lives as long as this ViewModel and is the single path to the database for
        // every method here.
        daoSession = new TallyBookDaoMaster(database).newSession();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Closes the database behind daoSession, so no method here should be called after the
        // ViewModel is cleared.
        helper.close();
    }

    /**
     * 删除BookModel.
     */
    public void deleteBookModel(TallyBookModel data) {
        daoSession.delete(data);
    }

    public void deleteBookMonthModel(TallyBookMonthModel data) {
        daoSession.delete(data);
    }

    /**
     * 保存BookModel.
     */
    public void saveBookModel(TallyBookModel data) {
        // Any time already set on data is replaced by the current moment, which is the value the
        // queries below sort and filter on.
        data.setTime(System.currentTimeMillis());
        daoSession.insert(data);
    }

    /**
     * 加载所有数据
     */
    public List<TallyBookModel> loadBookModels() {
        // Returns every row, newest first by Time, with no limit.
        return daoSession.queryBuilder(TallyBookModel.class).orderDesc(TallyBookModelDao.Properties.Time).build().list();
    }

    /**
     * 加载从startTime起到下个月同一天零点的数据。
     */
    public List<TallyBookModel> loadBookModelsSince(long startTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);

        int year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1,
                day = calendar.get(Calendar.DAY_OF_MONTH);

        // Example: startTime on 31 Jan 2023 gives year 2023, month 1, lastMonth 2. The year is
        // read before calendar.add, so the December case needs this manual rollover: 15 Dec 2023
        // gives lastMonth 1 and year 2024.
        int lastMonth = month + 1;
        if (lastMonth > 12) {
            lastMonth = 1;
            ++year;
        }
        // Days past the end of the following month are clamped to its last day.
        calendar.add(Calendar.MONTH, 1);
        // Continuing the examples: 31 Jan plus one month lands on 28 Feb, so the string is
        // 2023-2-28 00:00:00; 15 Dec gives 2024-1-15 00:00:00.
        day = calendar.get(Calendar.DAY_OF_MONTH);
        String str = "" + year + "-" + lastMonth + "-" + day + " 00:00:00";
        long deadline = TimeUtil.time2mill1(str);

        QueryBuilder<TallyBookModel> builder = daoSession.queryBuilder(TallyBookModel.class);
        Property time = TallyBookModelDao.Properties.Time;
        // Both bounds are inclusive, ge(startTime) and le(deadline), and results come newest
        // first.
        return builder.where(time.ge(startTime)).where(time.le(deadline)).orderDesc(time).build().list();
    }

    // 加载所有月度汇总。
    public List<TallyBookMonthModel> loadMonthlyTotals() {
        return daoSession.queryBuilder(TallyBookMonthModel.class).orderDesc(TallyBookMonthModelDao.Properties.Time).build().list();
    }

    public void updateBookModel(TallyBookModel data) {
        daoSession.update(data);
    }

    public void addToMonthTotal(TallyBookMonthModel data) {
        // Months are matched by exact equality on time, so entries merge into one row only when
        // they carry the identical time value.
        List<TallyBookMonthModel> item = daoSession.queryBuilder(TallyBookMonthModel.class)
                .where(TallyBookMonthModelDao.Properties.Time.eq(data.getTime()))
                .build()
                .list();
        // 该月还没有记录时新增。
        if (ObjectUtil.isEmpty(item)) {
            daoSession.insert(data);
            return;
        }
        // Only the first matching row is updated with the added money; data itself is not stored
        // in this case.
        TallyBookMonthModel model = item.get(0);
        model.setMoney(model.getMoney() + data.getMoney());
        daoSession.update(model);
    }
}
