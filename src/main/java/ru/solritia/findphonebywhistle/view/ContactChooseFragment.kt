/*
 * Shows the contact list and fills it on first use: the first time a view is created, it asks the
 * repository to create default contacts, loads them into the shared list view model and saves a
 * preferences flag, so later views only reload. The list LiveData is observed for the view's
 * lifetime. Each emission is sorted with ContactNameComparator and gets a fresh ContactsAdapter,
 * built with remove and choose handlers and the current selection from the second shared view
 * model.
 */
package ru.solritia.findphonebywhistle.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.ContactNameComparator
import app.clicklisteners.ContactsAdapter
import app.ui.binding.ListContainerBinding
import app.viewmodel.ItemViewModel
import app.viewmodel.ListViewModel
import model.Contact
import ru.solritia.findphonebywhistle.R

    class ContactChooseFragment : BaseBindingFragment<ListContainerBinding>() {
        /**
         * Both view models are obtained with activityViewModels, so other fragments of the same
         * activity share this contact list and selection.
         */
        val contactsViewModel: ListViewModel by activityViewModels { viewModelFactory() }
        val selectionViewModel: ItemViewModel by activityViewModels()

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Opens the contacts preferences; the result is not kept
            requireContext().getSharedPreferences("fake_contacts_prefs", Context.MODE_PRIVATE)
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
            // The flag defaults to false, so a fresh install takes the first branch once. After
            // apply() stores true, every later view takes the else branch and only reloads.
            if (!sharedPrefs.getBoolean("default_contacts_fetched", false)) {
                contactsViewModel.repository.createDefaultContacts()
                val contacts = contactsViewModel.repository.loadContacts()
                // The loaded contacts are copied into an ArrayList before being published to
                // items.
                val mutableList = ArrayList<Contact>().apply { addAll(contacts) }
                contactsViewModel.items.value = mutableList
                sharedPrefs.edit().putBoolean("default_contacts_fetched", true).apply()
            } else {
                contactsViewModel.items.value = contactsViewModel.repository.loadContacts()
            }

            // The observer is registered after items is set, so it receives the current list at
            // once. A new adapter is built for every emission rather than updating the old one.
            contactsViewModel.items.observe(viewLifecycleOwner) { list ->
                list.sortedWith(ContactNameComparator()).let { contacts ->
                    binding?.list?.adapter = ContactsAdapter(
                        contacts.toMutableList(),
                        onRemoveButtonClick = RemoveContactFunction(this),
                        onContactChoose = SelectContactFunction(this),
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
