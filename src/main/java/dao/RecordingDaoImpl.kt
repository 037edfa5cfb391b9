package dao

/** The recording DAO of SleepCenterDatabase under the name App reads it by. */
typealias RecordingDaoImpl = app.dao.RecordingDao_Impl
