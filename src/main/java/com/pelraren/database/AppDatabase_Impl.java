/*
 * Implements AppDatabase as a Room database of six tables at schema version 1. createOpenHelper
 * builds the SQLite helper whose delegate creates, drops and validates the tables and forwards
 * open, create and destructive-migration events to registered callbacks. createInvalidationTracker
 * watches the same six tables, and clearAllTables empties them in one transaction. Each DAO getter
 * builds its implementation lazily, at most once per database, under double-checked locking on
 * this instance, and getRequiredTypeConverters reports the converter classes those implementations
 * declare. Table names, columns and the identity hash are repeated across these methods, so a
 * change to one table must be made the same way in each place.
 */
package com.pelraren.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.pelraren.database.dao.ApolloConfigDao;
import com.pelraren.database.dao.ApolloConfigDao_Impl;
import com.pelraren.database.dao.SigninConfigDao;
import com.pelraren.database.dao.SigninConfigDao_Impl;
import com.pelraren.database.dao.SpuConfigDao;
import com.pelraren.database.dao.SpuConfigDao_Impl;
import com.pelraren.database.dao.SpuVersionDao;
import com.pelraren.database.dao.SpuVersionDao_Impl;
import com.pelraren.database.dao.UserDao;
import com.pelraren.database.dao.UserDao_Impl;
import com.pelraren.database.dao.UserDeviceItemDao;
import com.pelraren.database.dao.UserDeviceItemDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once by its getter; volatile lets the getter's unlocked
  // first read see an instance that another thread has fully built.
  private volatile ApolloConfigDao _apolloConfigDao;

  private volatile SpuConfigDao _spuConfigDao;

  private volatile SpuVersionDao _spuVersionDao;

  private volatile UserDao _userDao;

  private volatile SigninConfigDao _signinConfigDao;

  private volatile UserDeviceItemDao _userDeviceItemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the schema version compared with the file's. The first hash string passed after
    // this delegate must match the one that createAllTables stores, or Room rejects the file as
    // changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every table uses CREATE TABLE IF NOT EXISTS, so running these statements on a file that
        // already has a table leaves that table untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ApolloConfig` (`id` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        // One INTEGER key plus 25 nullable TEXT columns, 26 in all, matching the map sized 26 in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SpuConfig` (`id` INTEGER NOT NULL, `abbr` TEXT, `image` TEXT, `pelrarenProductName` TEXT, `spuName` TEXT, `name` TEXT, `vCode` TEXT, `thumbnail` TEXT, `thumbnailDark` TEXT, `thumbnailOutline` TEXT, `thumbnailOutlineDark` TEXT, `mediumImage` TEXT, `mediumImageDark` TEXT, `mediumImageOutline` TEXT, `mediumImageOutlineDark` TEXT, `largeImage` TEXT, `largeImageDark` TEXT, `largeImageOutline` TEXT, `largeImageOutlineDark` TEXT, `openScene` TEXT, `sleepScene` TEXT, `wakeScene` TEXT, `closeScene` TEXT, `restartClosingScene` TEXT, `restartStartingScene` TEXT, `mainScene` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SpuVersion` (`id` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Apart from loginInfo, every column is NOT NULL, so a row missing uid or any token fails
        // to insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_user` (`openId` TEXT NOT NULL, `uid` TEXT NOT NULL, `token` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `loginInfo` TEXT, PRIMARY KEY(`openId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SigninConfigBean` (`openId` TEXT NOT NULL, `signinConfig` TEXT, PRIMARY KEY(`openId`))");
        // Sixteen columns keyed by the integer uid; the five other INTEGER fields and phoneName,
        // phoneUid and apiVersion are NOT NULL, and the remaining texts are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserDeviceItem` (`uid` INTEGER NOT NULL, `productSn` TEXT, `productName` TEXT, `sn` TEXT, `pelrarenProductName` TEXT, `spuConfQueryDTO` TEXT, `itemCode` TEXT, `shares` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, `isTcp` INTEGER NOT NULL, `ip` TEXT, `timeout` INTEGER NOT NULL, `port` INTEGER NOT NULL, `phoneName` TEXT NOT NULL, `phoneUid` TEXT NOT NULL, `apiVersion` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row holding the identity hash, which Room reads back on
        // later opens to detect schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '605f83dc95998691515f55d8b836c56e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the same six tables that createAllTables makes; this is used when Room falls back
        // to rebuilding the file, after which the callbacks hear of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `ApolloConfig`");
        db.execSQL("DROP TABLE IF EXISTS `SpuConfig`");
        db.execSQL("DROP TABLE IF EXISTS `SpuVersion`");
        db.execSQL("DROP TABLE IF EXISTS `tab_user`");
        db.execSQL("DROP TABLE IF EXISTS `SigninConfigBean`");
        db.execSQL("DROP TABLE IF EXISTS `UserDeviceItem`");
        // mCallbacks is read once into a local and may be null, in which case nothing is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file was just created, after createAllTables, and passes the event to
        // each registered callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored and change tracking is set up before the callbacks run, so a
        // callback that queries through Room already sees a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before migration steps change the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Each table is checked in turn: its expected columns are compared with what TableInfo.read
      // finds in the file. The first mismatch returns false with the table, its entity class and
      // both descriptions, which Room turns into an error on open.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsApolloConfig = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, declared type, not-null flag, position in the primary key
        // (1 for the sole key column, 0 for none), default value and a marker that the column
        // comes from the entity. Here id is a non-null TEXT key and json is a nullable plain
        // column.
        _columnsApolloConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApolloConfig.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This schema declares no foreign keys or indices, so empty sets are expected, and any
        // index added to the file makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApolloConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApolloConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApolloConfig = new TableInfo("ApolloConfig", _columnsApolloConfig, _foreignKeysApolloConfig, _indicesApolloConfig);
        // A missing table reads back with no columns, so it fails the comparison just as a changed
        // one does.
        final TableInfo _existingApolloConfig = TableInfo.read(db, "ApolloConfig");
        // equals compares table name, columns, foreign keys and indices, so an extra column or a
        // changed type or nullability fails.
        if (!_infoApolloConfig.equals(_existingApolloConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "ApolloConfig(com.pelraren.database.bean.config.ApolloConfig).\n"
                  + " Expected:\n" + _infoApolloConfig + "\n"
                  + " Found:\n" + _existingApolloConfig);
        }
        // Every non-key column here is not-null false with key position 0, mirroring the plain
        // TEXT columns of the CREATE statement; adding a column in only one of the two places
        // makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsSpuConfig = new HashMap<String, TableInfo.Column>(26);
        _columnsSpuConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("abbr", new TableInfo.Column("abbr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("pelrarenProductName", new TableInfo.Column("pelrarenProductName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("spuName", new TableInfo.Column("spuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("vCode", new TableInfo.Column("vCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("thumbnailDark", new TableInfo.Column("thumbnailDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("thumbnailOutline", new TableInfo.Column("thumbnailOutline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("thumbnailOutlineDark", new TableInfo.Column("thumbnailOutlineDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("mediumImage", new TableInfo.Column("mediumImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("mediumImageDark", new TableInfo.Column("mediumImageDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("mediumImageOutline", new TableInfo.Column("mediumImageOutline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("mediumImageOutlineDark", new TableInfo.Column("mediumImageOutlineDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("largeImage", new TableInfo.Column("largeImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("largeImageDark", new TableInfo.Column("largeImageDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("largeImageOutline", new TableInfo.Column("largeImageOutline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("largeImageOutlineDark", new TableInfo.Column("largeImageOutlineDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("openScene", new TableInfo.Column("openScene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("sleepScene", new TableInfo.Column("sleepScene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("wakeScene", new TableInfo.Column("wakeScene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("closeScene", new TableInfo.Column("closeScene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("restartClosingScene", new TableInfo.Column("restartClosingScene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("restartStartingScene", new TableInfo.Column("restartStartingScene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpuConfig.put("mainScene", new TableInfo.Column("mainScene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpuConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpuConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpuConfig = new TableInfo("SpuConfig", _columnsSpuConfig, _foreignKeysSpuConfig, _indicesSpuConfig);
        // SpuConfig is checked only after ApolloConfig has passed, so the order decides which
        // mismatch is reported when several tables differ.
        final TableInfo _existingSpuConfig = TableInfo.read(db, "SpuConfig");
        if (!_infoSpuConfig.equals(_existingSpuConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "SpuConfig(com.pelraren.database.bean.config.SpuConfig).\n"
                  + " Expected:\n" + _infoSpuConfig + "\n"
                  + " Found:\n" + _existingSpuConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsSpuVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsSpuVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // version is not-null here because the CREATE statement declares it NOT NULL, and the two
        // must agree.
        _columnsSpuVersion.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpuVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpuVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpuVersion = new TableInfo("SpuVersion", _columnsSpuVersion, _foreignKeysSpuVersion, _indicesSpuVersion);
        final TableInfo _existingSpuVersion = TableInfo.read(db, "SpuVersion");
        if (!_infoSpuVersion.equals(_existingSpuVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "SpuVersion(com.pelraren.database.bean.config.SpuVersion).\n"
                  + " Expected:\n" + _infoSpuVersion + "\n"
                  + " Found:\n" + _existingSpuVersion);
        }
        // The variables are named after tab_user while the message names the UserBean class; the
        // table name is what TableInfo.read looks up.
        final HashMap<String, TableInfo.Column> _columnsTabUser = new HashMap<String, TableInfo.Column>(6);
        _columnsTabUser.put("openId", new TableInfo.Column("openId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabUser.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabUser.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabUser.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabUser.put("loginInfo", new TableInfo.Column("loginInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabUser = new TableInfo("tab_user", _columnsTabUser, _foreignKeysTabUser, _indicesTabUser);
        final TableInfo _existingTabUser = TableInfo.read(db, "tab_user");
        if (!_infoTabUser.equals(_existingTabUser)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_user(com.pelraren.database.bean.user.UserBean).\n"
                  + " Expected:\n" + _infoTabUser + "\n"
                  + " Found:\n" + _existingTabUser);
        }
        final HashMap<String, TableInfo.Column> _columnsSigninConfigBean = new HashMap<String, TableInfo.Column>(2);
        _columnsSigninConfigBean.put("openId", new TableInfo.Column("openId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigninConfigBean.put("signinConfig", new TableInfo.Column("signinConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigninConfigBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSigninConfigBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSigninConfigBean = new TableInfo("SigninConfigBean", _columnsSigninConfigBean, _foreignKeysSigninConfigBean, _indicesSigninConfigBean);
        final TableInfo _existingSigninConfigBean = TableInfo.read(db, "SigninConfigBean");
        if (!_infoSigninConfigBean.equals(_existingSigninConfigBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SigninConfigBean(com.pelraren.database.bean.user.SigninConfigBean).\n"
                  + " Expected:\n" + _infoSigninConfigBean + "\n"
                  + " Found:\n" + _existingSigninConfigBean);
        }
        final HashMap<String, TableInfo.Column> _columnsUserDeviceItem = new HashMap<String, TableInfo.Column>(16);
        // uid is the only key column, at position 1, and the remaining fifteen columns are not key
        // columns.
        _columnsUserDeviceItem.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("productSn", new TableInfo.Column("productSn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("pelrarenProductName", new TableInfo.Column("pelrarenProductName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("spuConfQueryDTO", new TableInfo.Column("spuConfQueryDTO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("itemCode", new TableInfo.Column("itemCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER columns such as shares are not-null here, matching NOT NULL in createAllTables.
        _columnsUserDeviceItem.put("shares", new TableInfo.Column("shares", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("isTcp", new TableInfo.Column("isTcp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("timeout", new TableInfo.Column("timeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("phoneName", new TableInfo.Column("phoneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("phoneUid", new TableInfo.Column("phoneUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeviceItem.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDeviceItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDeviceItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDeviceItem = new TableInfo("UserDeviceItem", _columnsUserDeviceItem, _foreignKeysUserDeviceItem, _indicesUserDeviceItem);
        final TableInfo _existingUserDeviceItem = TableInfo.read(db, "UserDeviceItem");
        if (!_infoUserDeviceItem.equals(_existingUserDeviceItem)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDeviceItem(com.pelraren.database.bean.UserDeviceItem).\n"
                  + " Expected:\n" + _infoUserDeviceItem + "\n"
                  + " Found:\n" + _existingUserDeviceItem);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "605f83dc95998691515f55d8b836c56e", "adcf5a52aa104284582144e9cb798a86");
    // The configuration name comes from the builder, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration creates the helper; the file is opened, created or
    // migrated through the callback on first database access.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no full-text shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracked tables are given by table name, tab_user rather than its entity class, and they are
    // the same six as in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ApolloConfig","SpuConfig","SpuVersion","tab_user","SigninConfigBean","UserDeviceItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may itself trigger creation or migration through the open
    // callback.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ApolloConfig`");
      _db.execSQL("DELETE FROM `SpuConfig`");
      _db.execSQL("DELETE FROM `SpuVersion`");
      _db.execSQL("DELETE FROM `tab_user`");
      _db.execSQL("DELETE FROM `SigninConfigBean`");
      _db.execSQL("DELETE FROM `UserDeviceItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log into the main file and
      // VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open, since
      // SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so Room can
    // check that the builder supplied an instance of each.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ApolloConfigDao.class, ApolloConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpuConfigDao.class, SpuConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpuVersionDao.class, SpuVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigninConfigDao.class, SigninConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDeviceItemDao.class, UserDeviceItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migration specs are needed, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so this list adds none to whatever the builder configured.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ApolloConfigDao apolloConfigDao() {
    // This is the fast path without locking once the DAO exists. On first use, the lock on this
    // instance and the second null check let only one of two racing threads build it.
    if (_apolloConfigDao != null) {
      return _apolloConfigDao;
    } else {
      synchronized(this) {
        if(_apolloConfigDao == null) {
          // The DAO receives this database and runs its queries through it.
          _apolloConfigDao = new ApolloConfigDao_Impl(this);
        }
        return _apolloConfigDao;
      }
    }
  }

  @Override
  public SpuConfigDao spuConfigDao() {
    // Same lazy pattern as apolloConfigDao, with all getters sharing the lock on this database.
    if (_spuConfigDao != null) {
      return _spuConfigDao;
    } else {
      synchronized(this) {
        if(_spuConfigDao == null) {
          _spuConfigDao = new SpuConfigDao_Impl(this);
        }
        return _spuConfigDao;
      }
    }
  }

  @Override
  public SpuVersionDao spuVersionDao() {
    if (_spuVersionDao != null) {
      return _spuVersionDao;
    } else {
      synchronized(this) {
        if(_spuVersionDao == null) {
          _spuVersionDao = new SpuVersionDao_Impl(this);
        }
        return _spuVersionDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public SigninConfigDao SigninConfigDao() {
    // The getter name starts with a capital, as declared in AppDatabase, and it follows the same
    // lazy, single-instance pattern.
    if (_signinConfigDao != null) {
      return _signinConfigDao;
    } else {
      synchronized(this) {
        if(_signinConfigDao == null) {
          _signinConfigDao = new SigninConfigDao_Impl(this);
        }
        return _signinConfigDao;
      }
    }
  }

  @Override
  public UserDeviceItemDao userDeviceItemDao() {
    // Once the first call has built it, every call returns the same UserDeviceItemDao_Impl for
    // this database instance.
    if (_userDeviceItemDao != null) {
      return _userDeviceItemDao;
    } else {
      synchronized(this) {
        if(_userDeviceItemDao == null) {
          _userDeviceItemDao = new UserDeviceItemDao_Impl(this);
        }
        return _userDeviceItemDao;
      }
    }
  }
}
