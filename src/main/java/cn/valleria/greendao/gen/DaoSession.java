/*
 * Holds one DAO per entity type for a single database, each built from a private copy of the
 * DaoConfig that DaoMaster registered. The copies carry this session's identity scope, so cached
 * entities are not shared between sessions. registerDao lets the base class route generic entity
 * calls to the right DAO, and clear empties the caches.
 */
package cn.valleria.greendao.gen;

import cn.valleria.gupiaobucang.model.entity.Area;
import cn.valleria.gupiaobucang.model.entity.CarNumber;
import cn.valleria.gupiaobucang.model.entity.ColorData;
import cn.valleria.gupiaobucang.model.entity.LianBanData;
import cn.valleria.gupiaobucang.model.entity.Postcode;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig colorDataDaoConfig;
    private final DaoConfig lianBanDataDaoConfig;
    private final DaoConfig areaDaoConfig;
    private final DaoConfig carNumberDaoConfig;
    private final DaoConfig postcodeDaoConfig;

    private final ColorDataDao colorDataDao;
    private final LianBanDataDao lianBanDataDao;
    private final AreaDao areaDao;
    private final CarNumberDao carNumberDao;
    private final PostcodeDao postcodeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own config, so initIdentityScope creates a cache separate
        // from other sessions instead of changing the shared map entry.
        colorDataDaoConfig = daoConfigMap.get(ColorDataDao.class).clone();
        colorDataDaoConfig.initIdentityScope(type);

        lianBanDataDaoConfig = daoConfigMap.get(LianBanDataDao.class).clone();
        lianBanDataDaoConfig.initIdentityScope(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        carNumberDaoConfig = daoConfigMap.get(CarNumberDao.class).clone();
        carNumberDaoConfig.initIdentityScope(type);

        postcodeDaoConfig = daoConfigMap.get(PostcodeDao.class).clone();
        postcodeDaoConfig.initIdentityScope(type);

        // The configs must be set up before this point because each DAO takes its config in its
        // constructor.
        colorDataDao = new ColorDataDao(colorDataDaoConfig, this);
        lianBanDataDao = new LianBanDataDao(lianBanDataDaoConfig, this);
        areaDao = new AreaDao(areaDaoConfig, this);
        carNumberDao = new CarNumberDao(carNumberDaoConfig, this);
        postcodeDao = new PostcodeDao(postcodeDaoConfig, this);

        // Maps each entity class to its DAO so AbstractDaoSession methods such as insert(entity)
        // can pick the DAO from the entity's class.
        registerDao(ColorData.class, colorDataDao);
        registerDao(LianBanData.class, lianBanDataDao);
        registerDao(Area.class, areaDao);
        registerDao(CarNumber.class, carNumberDao);
        registerDao(Postcode.class, postcodeDao);
    }
    
    public void clear() {
        // Empties every DAO's cache so later loads build new instances from the database instead
        // of returning ones already held; stored rows are untouched.
        colorDataDaoConfig.clearIdentityScope();
        lianBanDataDaoConfig.clearIdentityScope();
        areaDaoConfig.clearIdentityScope();
        carNumberDaoConfig.clearIdentityScope();
        postcodeDaoConfig.clearIdentityScope();
    }

    public ColorDataDao getColorDataDao() {
        return colorDataDao;
    }

    public LianBanDataDao getLianBanDataDao() {
        return lianBanDataDao;
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public CarNumberDao getCarNumberDao() {
        return carNumberDao;
    }

    public PostcodeDao getPostcodeDao() {
        return postcodeDao;
    }

}
