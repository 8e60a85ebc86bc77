/*
 * A section item tagged with one of six int type constants, with an optional payload. Each static
 * factory pairs one type with its payload. The add-payment, add-address and edit-sizes sections
 * carry a null payload.
 */
package com.evvania.android.data;

import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.checkout.PaymentMethod;

import java.util.ArrayList;

public class PersonalInformationSectionPayload<T> {

  /**
   * The values 0 to 5 are distinct tags that getType returns to callers.
   */
  public static final int ADD_PAYMENT_SECTION = 0;
  public static final int EDIT_PAYMENT_SECTION = 1;
  public static final int PAYMENT_LIST_SECTION = 2;
  public static final int ADD_ADDRESS_SECTION = 3;
  public static final int ADDRESS_LIST_SECTION = 4;
  public static final int EDIT_SIZES_SECTION = 5;

  private int type;
  private T payload;

  public int getType() { return type; }
  public T getPayload() { return payload; }

  public PersonalInformationSectionPayload(int type) {
    this(type, null);
  }

  /**
   * Private, so a non-null payload can only be set through the factories.
   */
  private PersonalInformationSectionPayload(int type, T payload) {
    this.type = type;
    this.payload = payload;
  }

  public static PersonalInformationSectionPayload buildAddPaymentSection() {
    return new PersonalInformationSectionPayload<>(ADD_PAYMENT_SECTION);
  }

  public static PersonalInformationSectionPayload<PaymentMethod> buildEditPaymentSection(PaymentMethod paymentMethod) {
    return new PersonalInformationSectionPayload<>(EDIT_PAYMENT_SECTION, paymentMethod);
  }

  /**
   * The raw return type means callers must cast getPayload to the list type themselves.
   */
  public static PersonalInformationSectionPayload buildPaymentListSection(ArrayList<PaymentMethod> paymentMethods) {
    return new PersonalInformationSectionPayload<>(PAYMENT_LIST_SECTION, paymentMethods);
  }

  public static PersonalInformationSectionPayload buildAddAddressSection() {
    return new PersonalInformationSectionPayload<>(ADD_ADDRESS_SECTION);
  }

  public static PersonalInformationSectionPayload buildAddressListSection(ArrayList<Address> addresses) {
    return new PersonalInformationSectionPayload<>(ADDRESS_LIST_SECTION, addresses);
  }

  public static PersonalInformationSectionPayload buildEditSizesSection() {
    return new PersonalInformationSectionPayload<>(EDIT_SIZES_SECTION);
  }
}
