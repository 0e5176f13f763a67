package database;

import android.support.annotation.NonNull;

import java.util.List;

import model.Payment;

public interface PaymentDataSource {
    void savePayment(@NonNull String refSeq, List<Payment> paymentList);

    List<Payment> getPayment(@NonNull String refSeq, String sectionId);

    void deletePayment(@NonNull String refSeq);

    void deleteAllPayment();
}
