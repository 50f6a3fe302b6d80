/*
 * Serves a RendererMessage's data blocks as the "Bytes" stream of a command, one block per
 * readStream call. A blocking message selects the blocking command type and the BLOCKING channel;
 * any other message selects DATA_BLOCKS and the DATA channel.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.util.renderer.RendererMessage;

import java.util.Iterator;
import java.util.List;

public class DataBlocksCommand extends ClientBridgeCommand {

  private ClientBridgeCommand.Channel channel;
  private Iterator<byte[]> blockIterator;
  private List<byte[]> blocks;

  public DataBlocksCommand(RendererMessage message) {
    super(message.isBlocking() ? CommandInput.CommandType.DATA_BLOCKS_BLOCKING : CommandInput.CommandType.DATA_BLOCKS);

    this.addInt("MessageType", message.getMessageTypeId());
    this.addStream("Bytes");
    blocks = message.getDataBlocks();
    blockIterator = blocks.iterator();
    channel = message.isBlocking() ? ClientBridgeCommand.Channel.BLOCKING : ClientBridgeCommand.Channel.DATA;
    mergeId = message.getMergeId();
  }

  /**
   * Provides the data blocks.
   */
  @Override
  public byte[] readStream(String propKey, int blockSize) {
    // Each call returns the next block and ignores propKey and blockSize. Once the list is used
    // up, an empty array is returned and the iterator restarts, so [A,B] yields A, B, empty, A. An
    // empty block inside the list also restarts it.
    byte[] datablock = blockIterator.hasNext() ? blockIterator.next() : new byte[0];
    if (datablock.length == 0) {
      // restart
      blockIterator = blocks.iterator();
    }
    return datablock;
  }

  public ClientBridgeCommand.Channel getChannel() {
    return channel;
  }

}
