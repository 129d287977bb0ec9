/*
 * Looks up a street address for a location off the UI thread and writes it into the ChatList
 * message input. doInBackground hands off to geocode, which stores the address in
 * chatList.lastAddress and also returns it. onPostExecute hands off to showAddress, which swaps
 * the loading panel for the send panel.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.widget.TextView;
import android.view.View;

class AddressLookupTask extends AsyncTask<Location, Void, Address>
{
      final ChatList   chatList;

      AddressLookupTask(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      protected Address doInBackground(final Location... args)
      {
            return this.geocode(args);
      }

      protected void onPostExecute(final Address result)
      {
            this.showAddress(result);
      }

      @Override
      protected void onPreExecute()
      {
            super.onPreExecute();
      }

      /**
       * Only the first location is used. A null or empty argument array gives null and leaves
       * lastAddress untouched. The service key comes from the chat_config_sydedex_apikey string
       * resource.
       */
      protected Address geocode(final Location... args)
      {
            Address result = null;
            if (args != null && args.length != 0) {
                  final Location location = args[0];
                  this.chatList.lastAddress = LatLngCorrector.correctLocation(location, this.chatList, this.chatList.getString(ChatList.resHelper.getResourceId("string", "chat_config_sydedex_apikey")));
                  result = this.chatList.lastAddress;
            }
            return result;
      }

      /**
       * Runs on the UI thread. Restores the loading text for
       * the next send and fills the input; a null address gives "".
       */
      protected void showAddress(final Address address)
      {
            super.onPostExecute(address);
            // LocateClickListener writes the locating text to this same notify view, and the next
            // line writes the sending text back.
            this.chatList.loadLayout.setVisibility(View.GONE);
            ((TextView) this.chatList.loadLayout.findViewById(ChatList.resHelper.getResourceId("id", "base_notify_message"))).setText("正在发送");
            this.chatList.messageInput.setText(LatLngCorrector.formatAddress(address));
            this.chatList.sendLayout.setVisibility(View.VISIBLE);
      }
}
