package database;

/** The chicken record repository (data.ChickenRecordRepository) under the name the shack list uses. */
public class RecordDatabase extends data.ChickenRecordRepository {
}
