package ru.solritia.findphonebywhistle.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.FakeCallNotifier
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.ContactChooseListener
import app.clicklisteners.ContactNameComparator
import app.clicklisteners.ContactsAdapter
import app.ui.binding.ListContainerBinding
import app.viewmodel.ItemViewModel
import app.viewmodel.ListViewModel
import model.Contact
import ru.solritia.findphonebywhistle.R

    class ContactChooseFragment : BaseBindingFragment<ListContainerBinding>() {
        private val contactsViewModel: ListViewModel by activityViewModels { viewModelFactory() }
        private val selectionViewModel: ItemViewModel by activityViewModels()
        lateinit var listener: ContactChooseListener
        lateinit var prefsHelper: FakeCallNotifier

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Opens the contacts preferences; the result is not kept
            requireContext().getSharedPreferences("fake_contacts_prefs", Context.MODE_PRIVATE)
            // listener is set only when the host implements ContactChooseListener; otherwise it
            // stays uninitialized and reading it throws.
            if (context is ContactChooseListener) {
                listener = context
            }
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListContainerBinding =
                ListContainerBinding.inflate(inflater, parent, false)

        override fun onDestroy() {
            super.onDestroy()
            onDetach()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val sharedPrefs = requireContext().getSharedPreferences("fake_contacts_prefs", Context.MODE_PRIVATE)
            // Defaults are loaded only on the first view creation ever. The flag is written after
            // publishing, so if loading throws, the next creation retries.
            if (!sharedPrefs.getBoolean("default_contacts_fetched", false)) {
                contactsViewModel.repository.loadDefaults()
                val contacts = contactsViewModel.repository.getContacts()
                // The contacts are copied into a fresh list before they are published, so the
                // LiveData value is not the list the repository returned.
                val mutableList = ArrayList<Contact>().apply { addAll(contacts) }
                contactsViewModel.items.value = mutableList
                sharedPrefs.edit().putBoolean("default_contacts_fetched", true).apply()
            } else {
                contactsViewModel.items.value = contactsViewModel.repository.getContacts()
            }

            // The value set above is replayed to this observer. Every emission rebuilds the
            // adapter with a name-sorted mutable copy, so adapter removals never reorder the
            // LiveData list.
            contactsViewModel.items.observe(viewLifecycleOwner) { list ->
                list.sortedWith(ContactNameComparator()).let { contacts ->
                    binding?.list?.adapter = ContactsAdapter(
                        contacts.toMutableList(),
                        removeContactFunction = RemoveContactFunction(this),
                        selectContactFunction = SelectContactFunction(this),
                        selectionViewModel.items.value
                    )
                }
            }
        }

        override fun onResume() {
            super.onResume()
            primaryViewModel().showMessage(getString(R.string.contacts), R.drawable.ic_arrow)
        }

        companion object {
            const val initialPosition: Int = 0
        }
    }
