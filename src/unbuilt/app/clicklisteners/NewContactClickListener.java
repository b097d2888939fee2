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
                int defaultFlag = NewContactFragment.DEFAULT_FLAG;
                y7.c_2.h(newContactFragment, "this$0");
                LoginFormBinding binding = (LoginFormBinding) newContactFragment.binding;
                EditText editText = binding != null ? binding.internalEmailInput : null;
                Editable text = editText != null ? editText.getText() : null;
                String name = String.valueOf(text);
                LoginFormBinding binding2 = (LoginFormBinding) newContactFragment.binding;
                EditText editText2 = binding2 != null ? binding2.internalPasswordInput : null;
                Editable text2 = editText2 != null ? editText2.getText() : null;
                String phone = String.valueOf(text2);
                Uri uri = newContactFragment.photoUri;
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) newContactFragment.preferenceViewModelLazy.getValue();
                Objects.requireNonNull(preferenceViewModel);
                ContactsManager contactsManager = preferenceViewModel.preferences;
                Objects.requireNonNull(contactsManager);
                List<? extends Contact> contacts = lf.l_2.b0(contactsManager.loadContacts());
                Iterator it = ((ArrayList) contacts).iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    Contact contact = (Contact) next;
                    if (y7.c_2.d(contact.name, name) && y7.c_2.d(contact.phone, phone)) {
                        obj = next;
                        break;
                    }
                }
                Contact contact2 = (Contact) obj;
                if (contact2 == null) {
                    Iterator it2 = ((ArrayList) contacts).iterator();
                    Integer num = it2.hasNext() ? ((Contact) it2.next()).id : null;
                    while (it2.hasNext()) {
                        Integer id = ((Contact) it2.next()).id;
                        if (num.compareTo(id) < 0) {
                            num = id;
                        }
                    }
                    if (num == null) {
                        num = 0;
                    }
                    contact2 = new Contact(num.intValue() + 1, name, phone, uri, false);
                    ((ArrayList) contacts).add(contact2);
                    contactsManager.saveContacts(contacts);
                }
                ((ItemViewModel) newContactFragment.itemViewModelLazy.getValue()).items.j(contact2);
                ((ItemViewModel) newContactFragment.itemViewModelLazy.getValue()).flag = true;
                Toast.makeText(newContactFragment.requireContext(), R.string.saved, 0).show();
                return;
            case 1:
                NewContactFragment newContactFragment2 = this.newContactFragment;
                int defaultFlag2 = NewContactFragment.DEFAULT_FLAG;
                y7.c_2.h(newContactFragment2, "this$0");
                LoginFormBinding binding3 = (LoginFormBinding) newContactFragment2.binding;
                if (binding3 != null) {
                    EditText editText3 = binding3.internalEmailInput;
                    if (editText3 != null) {
                        editText3.setText("");
                    }
                }
                LoginFormBinding binding4 = (LoginFormBinding) newContactFragment2.binding;
                if (binding4 != null) {
                    EditText editText4 = binding4.internalPasswordInput;
                    if (editText4 != null) {
                        editText4.setText("");
                    }
                }
                LoginFormBinding binding5 = (LoginFormBinding) newContactFragment2.binding;
                ImageView imageView = binding5 != null ? binding5.internalLogo : null;
                if (imageView != null) {
                    imageView.setVisibility(4);
                }
                newContactFragment2.photoUri = null;
                return;
            default:
                NewContactFragment newContactFragment3 = this.newContactFragment;
                int defaultFlag3 = NewContactFragment.DEFAULT_FLAG;
                y7.c_2.h(newContactFragment3, "this$0");
                newContactFragment3.imagePicker.a("image/*", null);
                LoginFormBinding binding6 = (LoginFormBinding) newContactFragment3.binding;
                ViewGroup formFooter = binding6 != null ? binding6.internalFormFooter : null;
                if (formFooter != null) {
                    formFooter.setVisibility(4);
                }
                LoginFormBinding binding7 = (LoginFormBinding) newContactFragment3.binding;
                ProgressBar progressBar = binding7 != null ? binding7.internalProgress : null;
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
                return;
        }
    }
}
