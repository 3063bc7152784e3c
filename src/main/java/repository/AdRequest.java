package repository;

/** The chicken record repository (data.ChickenRecordRepository) under the name this caller uses. */
public class AdRequest extends data.ChickenRecordRepository {
}
