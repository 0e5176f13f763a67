/*
 * Declares saving, reading and deleting payment lines grouped by period reference sequence, with
 * reads narrowed to one section.
 */
package database;

import android.support.annotation.NonNull;

import java.util.List;

import model.Payment;

public interface PaymentDataSource {
    boolean savePayment(@NonNull String refSeq, List<Payment> paymentList);

    List<Payment> getPayment(@NonNull String refSeq, String sectionId);

    void deletePayment(@NonNull String refSeq);

    void deleteAllPayment();
}
