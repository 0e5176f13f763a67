/*
 * Declares saving, reading and deleting paystub lines grouped by period reference sequence, with
 * reads narrowed to one section.
 */
package database;

import android.support.annotation.NonNull;

import java.util.List;

import model.Paystub;

public interface PaystubDataSource {
    boolean savePaystub(@NonNull String refSeq, List<Paystub> paystubList);

    List<Paystub> getPaystub(@NonNull String refSeq, String sectionId);

    void deletePaystub(@NonNull String refSeq);

    void deleteAllPaystub();
}
