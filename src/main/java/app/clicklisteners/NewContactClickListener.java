/*
 * Handles the new contact form. The save branch reads a name and phone from the form. It then
 * reuses a stored contact with the same pair, or appends a new one with the next id, and publishes
 * the result to the fake contact view model. Another branch clears the form and the photo, and the
 * last one starts the image picker.
 */
package app.clicklisteners;

import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.NewContactFragment;

import app.contacts.ContactsManager;
import app.ui.binding.LoginFormBinding;
import app.viewmodel.ItemViewModel;
import app.viewmodel.PreferenceViewModel;
import model.Contact;

public final class NewContactClickListener implements View.OnClickListener {
    // Selects which new contact button this listener serves
    public final int actionId;
    public final NewContactFragment newContactFragment;

    public NewContactClickListener(NewContactFragment newContactFragment, int i) {
        this.actionId = i;
        this.newContactFragment = newContactFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                NewContactFragment newContactFragment = this.newContactFragment;
                LoginFormBinding binding = newContactFragment.getBinding();
                EditText editText = binding != null ? binding.emailInput : null;
                Editable text = editText != null ? editText.getText() : null;
                // The name comes from emailInput and the phone from passwordInput. Without a
                // binding, String.valueOf yields the text "null".
                String name = String.valueOf(text);
                LoginFormBinding binding2 = newContactFragment.getBinding();
                EditText editText2 = binding2 != null ? binding2.passwordInput : null;
                Editable text2 = editText2 != null ? editText2.getText() : null;
                String phone = String.valueOf(text2);
                Uri uri = newContactFragment.getPhotoUri();
                PreferenceViewModel preferenceViewModel = newContactFragment.getContactViewModel();
                // requireNonNull throws NullPointerException when the view model or its
                // ContactsManager is missing.
                Objects.requireNonNull(preferenceViewModel);
                ContactsManager contactsManager = preferenceViewModel.getPreferences();
                Objects.requireNonNull(contactsManager);
                List<Contact> contacts = CollectionsKt.toMutableList(contactsManager.loadContacts());
                Iterator it = ((ArrayList) contacts).iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    Contact contact = (Contact) next;
                    // Looks for an exact match on both name and phone, so saving the same pair
                    // twice reuses the stored contact and adds nothing.
                    if (Objects.equals(contact.name, name) && Objects.equals(contact.phone, phone)) {
                        obj = next;
                        break;
                    }
                }
                Contact contact2 = (Contact) obj;
                if (contact2 == null) {
                    Iterator it2 = ((ArrayList) contacts).iterator();
                    // The new id is one more than the largest existing id. For example, ids 3, 7
                    // and 5 give 8, and an empty list starts from 0 and gives 1.
                    Integer num = it2.hasNext() ? (Integer) ((Contact) it2.next()).id : null;
                    while (it2.hasNext()) {
                        Integer id = ((Contact) it2.next()).id;
                        if (num.compareTo(id) < 0) {
                            num = id;
                        }
                    }
                    if (num == null) {
                        num = 0;
                    }
                    // The photo URI may be null when no picture was picked.
                    contact2 = new Contact(num.intValue() + 1, name, phone, uri, false);
                    ((ArrayList) contacts).add(contact2);
                    // The whole list is written back, with the new contact at its end.
                    contactsManager.saveContacts(contacts);
                }
                // The contact is published whether it was found or newly created, and
                // setFlag(true) follows it.
                newContactFragment.getFakeContactViewModel().getItems().setValue(contact2);
                newContactFragment.getFakeContactViewModel().setFlag(true);
                Toast.makeText(newContactFragment.requireContext(), R.string.saved, 0).show();
                return;
            case 1:
                NewContactFragment newContactFragment2 = this.newContactFragment;
                LoginFormBinding binding3 = newContactFragment2.getBinding();
                if (binding3 != null) {
                    EditText editText3 = binding3.emailInput;
                    if (editText3 != null) {
                        // Clears both fields and changes the logo's visibility, then drops the
                        // picked photo so the next save has none.
                        editText3.setText("");
                    }
                }
                LoginFormBinding binding4 = newContactFragment2.getBinding();
                if (binding4 != null) {
                    EditText editText4 = binding4.passwordInput;
                    if (editText4 != null) {
                        editText4.setText("");
                    }
                }
                LoginFormBinding binding5 = newContactFragment2.getBinding();
                ImageView imageView = binding5 != null ? binding5.logo : null;
                if (imageView != null) {
                    imageView.setVisibility(4);
                }
                newContactFragment2.setPhotoUri(null);
                return;
            default:
                NewContactFragment newContactFragment3 = this.newContactFragment;
                // Starts the image picker filtered to image MIME types. It then switches the
                // footer and progress bar visibility while a picture is being picked.
                newContactFragment3.getImagePickLauncher().launch("image/*");
                LoginFormBinding binding6 = newContactFragment3.getBinding();
                ViewGroup formFooter = binding6 != null ? binding6.formFooter : null;
                if (formFooter != null) {
                    formFooter.setVisibility(4);
                }
                LoginFormBinding binding7 = newContactFragment3.getBinding();
                ProgressBar progressBar = binding7 != null ? binding7.progress : null;
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
                return;
        }
    }
}
